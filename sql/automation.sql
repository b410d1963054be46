DROP TABLE IF EXISTS automation;
CREATE TABLE automation (id INT PRIMARY KEY, widget VARCHAR(50));
INSERT INTO automation VALUES (1, 'ListBox'), (2, 'TextBox');
